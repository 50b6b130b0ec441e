// Stand-in for Mojang's Brigadier CommandDispatcher: literal commands with requires and executes, plain behaviour.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.getLiteral(), command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Only an exact trimmed literal matches here; real Brigadier parses arguments and nested
        // subcommands.
        LiteralArgumentBuilder<S> c = commands.get(input.trim());
        if (c == null || c.getCommand() == null || !c.getRequirement().test(source)) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return c.getCommand().run(new CommandContext<>(source));
    }
}
