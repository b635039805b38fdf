// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.suggestion.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override
    String take(String rest, CommandContext<S> context) {
        return rest.equals(literal) || rest.startsWith(literal + " ") ? literal : null;
    }

    @Override
    void suggest(CommandContext<S> context, SuggestionsBuilder builder) {
        // The match here is case-sensitive, whereas Brigadier compares lowercased text when
        // suggesting literals.
        if (literal.startsWith(builder.getRemaining())) builder.suggest(literal);
    }
}
