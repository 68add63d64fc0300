// Stand-in for Brigadier's CommandContext: the source and parsed arguments of a running command.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    /**
     * Boxes only boolean and int; Brigadier maps every primitive, so float.class fails only here.
     */
    private static final Map<Class<?>, Class<?>> BOXES = Map.of(boolean.class, Boolean.class, int.class, Integer.class);
    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null || !BOXES.getOrDefault(clazz, clazz).isInstance(value)) {
            throw new IllegalArgumentException("No argument '" + name + "' of type " + clazz.getName());
        }
        return (V) value;
    }
}
