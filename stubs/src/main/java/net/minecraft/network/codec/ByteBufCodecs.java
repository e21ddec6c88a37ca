// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

/**
 * Only BOOL is defined, unlike Minecraft's ByteBufCodecs, which also holds codecs for numbers,
 * strings and more.
 */
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(ByteBuf buffer) { return buffer.readBoolean(); }

        public void encode(ByteBuf buffer, Boolean value) { buffer.writeBoolean(value); }
    };
}
