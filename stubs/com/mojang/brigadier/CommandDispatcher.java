// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.concurrent.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        return root.execute(input, new CommandContext<>(source));
    }

    /**
     * Brigadier takes parse results here, while this stub takes raw input and a source.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        return root.complete(input, 0, new CommandContext<>(source));
    }
}
