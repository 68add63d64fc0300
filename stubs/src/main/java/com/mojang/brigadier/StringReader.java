// Stand-in for Brigadier's StringReader: a cursor over a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.IntPredicate;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public void skipWhitespace() {
        readWhile(Character::isWhitespace);
    }

    /**
     * Takes every character up to a space, where Brigadier stops at any character other than
     * digits, letters, underscore, minus, period and plus.
     */
    public String readUnquotedString() {
        return readWhile(c -> c != ' ');
    }

    /**
     * Reads letters only, without Brigadier's quoted form.
     */
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String word = readWhile(Character::isLetter);
        if (!word.equals("true") && !word.equals("false")) {
            cursor = start;
            throw new CommandSyntaxException("Invalid boolean, expected true or false but found '" + word + "'");
        }
        return word.equals("true");
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(c -> Character.isDigit(c) || c == '-');
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            String found = readUnquotedString();
            cursor = start;
            throw new CommandSyntaxException("Invalid integer '" + found + "' at position " + start);
        }
    }

    private String readWhile(IntPredicate test) {
        int start = cursor;
        while (canRead() && test.test(peek())) {
            cursor++;
        }
        return string.substring(start, cursor);
    }
}
