// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.concurrent.*;

import com.mojang.brigadier.suggestion.*;

public interface SharedSuggestionProvider {
    /**
     * Prefix match only; Minecraft also matches after underscores.
     */
    static CompletableFuture<Suggestions> m_82970_(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase();
        for (String candidate : candidates) {
            if (candidate.toLowerCase().startsWith(typed)) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
