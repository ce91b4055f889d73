// Stand-in for brigadier's CommandNode: one node of the command tree, not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    // Reads this node's part of the line; an argument node stores its value under its name.
    public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    public Command<S> getCommand() { return command; }
    public Predicate<S> getRequirement() { return requirement; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return Collections.unmodifiableCollection(children.values()); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    // A second node of the same name merges into the first: its command and children join it.
    public void addChild(CommandNode<S> node) {
        // Brigadier throws when given a root node; this stub adds it like any other.
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.getCommand() != null)
            existing.command = node.getCommand();
        for (CommandNode<S> child : node.getChildren())
            existing.addChild(child);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "<" + getName() + ">"; }
}
