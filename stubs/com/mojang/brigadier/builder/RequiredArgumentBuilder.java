// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> provider;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) {
        this.provider = provider;
        return this;
    }

    @Override
    String take(String rest, CommandContext<S> context) {
        String taken = type.take(rest);
        if (taken != null) context.putArgument(name, taken);
        return taken;
    }

    @Override
    void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // With no provider this stub suggests nothing, while Brigadier falls back to the argument
        // type's own suggestions.
        if (provider != null) provider.getSuggestions(context, builder);
    }
}
