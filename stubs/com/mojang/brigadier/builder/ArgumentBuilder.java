// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.concurrent.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    /**
     * In Brigadier, builders only build nodes. This stub parses and runs commands on the builder
     * itself, and the first child whose take matches wins, with no later choice among matches.
     */
    public int execute(String rest, CommandContext<S> context) throws CommandSyntaxException {
        if (rest.isEmpty() && command != null) return command.run(context);
        for (ArgumentBuilder<S, ?> child : children) {
            String taken = child.take(rest, context);
            if (taken != null) return child.execute(rest.substring(taken.length()).stripLeading(), context);
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }

    public CompletableFuture<Suggestions> complete(String input, int start, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            String taken = child instanceof LiteralArgumentBuilder ? child.take(input.substring(start), context) : null;
            if (taken != null && input.length() > start + taken.length()) return child.complete(input, start + taken.length() + 1, context);
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        for (ArgumentBuilder<S, ?> child : children) child.suggest(context, builder);
        return builder.buildFuture();
    }

    abstract String take(String rest, CommandContext<S> context);
    abstract void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
