// Stand-in for Mojang's Brigadier CommandSyntaxException: a plain checked exception.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
