// Stand-in for Brigadier's StringArgumentType, greedy.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;

public class StringArgumentType implements ArgumentType<String> {
    /**
     * Brigadier also offers word and string factories, but this stub has only greedyString.
     */
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String take(String rest) { return rest.isEmpty() ? null : rest; }
}
