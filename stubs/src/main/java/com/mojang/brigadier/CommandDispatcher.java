// Stand-in for Brigadier's CommandDispatcher: parses a command line against the registered tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip(); // the space after the previous word
            }
            node = parseChild(node, reader, arguments, source);
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        CommandNode<S> literal = node.children.get(word);
        if (literal != null && literal.type == null && literal.requirement.test(source)) {
            return literal;
        }
        CommandSyntaxException error = new CommandSyntaxException(
                "Unknown or incorrect argument for command at position " + start + ": '" + word + "'");
        // Takes the first argument child that parses and never backtracks; Brigadier tries every
        // child and keeps the best parse.
        for (CommandNode<S> child : node.children.values()) {
            if (child.type != null && child.requirement.test(source)) {
                reader.setCursor(start);
                try {
                    Object value = child.type.parse(reader);
                    if (!reader.canRead() || reader.peek() == ' ') {
                        arguments.put(child.name, value);
                        return child;
                    }
                    error = new CommandSyntaxException("Trailing data in argument at position " + reader.getCursor());
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
