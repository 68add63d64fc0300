// Stand-in for the game's CompoundTag: typed values by key; a getter of another type gives the default.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /**
     * Returns the tag just stored, whereas the game's put returns the value it replaced, or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128408_(String key, List<Integer> value) {
        values.put(key, value.stream().mapToInt(Integer::intValue).toArray());
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under key when its elements are of type elementType, else an empty list. */
    public ListTag m_128437_(String key, int elementType) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType) ? l : new ListTag();
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeByte(Tag.idOf(entry.getValue()));
            out.writeUTF(entry.getKey());
            Tag.writeValue(out, entry.getValue());
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, Tag.readValue(in, id));
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        // Compares printed forms, so key order counts and an int 1 equals a boolean true (both
        // print 1); the game compares entries by type and value.
        return o instanceof CompoundTag c && toString().equals(c.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Prints no quotes or type suffixes, unlike the game's SNBT.
        StringBuilder s = new StringBuilder("{");
        values.forEach((k, v) -> s.append(s.length() > 1 ? "," : "").append(k).append(':')
                .append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return s.append('}').toString();
    }
}
