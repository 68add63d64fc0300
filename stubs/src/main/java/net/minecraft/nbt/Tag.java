// Stand-in for the game's NBT Tag: a compound or list value that can be written as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    void write(DataOutput out) throws IOException;

    /** The type id of a value a tag may hold: 1 byte, 3 int, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    static byte idOf(Object value) {
        if (value instanceof Tag tag) return tag.getId();
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6
                : value instanceof String ? 8 : value instanceof int[] ? (byte) 11 : 0;
    }

    static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof Tag tag) tag.write(out);
        else if (value instanceof Byte b) out.writeByte(b);
        else if (value instanceof Integer i) out.writeInt(i);
        else if (value instanceof Double d) out.writeDouble(d);
        else if (value instanceof String s) out.writeUTF(s);
        else {
            int[] array = (int[]) value;
            out.writeInt(array.length);
            for (int i : array) out.writeInt(i);
        }
    }

    static Object readValue(DataInput in, byte id) throws IOException {
        switch (id) {
            case 1: return in.readByte();
            case 3: return in.readInt();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9: return ListTag.read(in);
            case 10: return CompoundTag.read(in);
            case 11:
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                return array;
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
