// Stand-in for the dedicated server's start: loads the mod through the stand-in loader, starts a server with one
// level, prints what the mod registered, then runs console commands read from standard input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Main {
    /**
     * args is ignored, unlike the dedicated server's main, which parses its options.
     */
    public static void main(String[] args) throws IOException {
        ModLoader loader = ModLoader.get();
        MinecraftServer server = loader.startServer();
        System.out.println("Loaded mod " + loader.modId + " (" + loader.mod.getClass().getName() + ")");
        for (ForgeRegistry<?> registry : ForgeRegistries.all())
            System.out.println(registry.getRegistryName().m_135815_() + ": " + registry.entries().keySet().stream()
                    .filter(id -> id.m_135827_().equals(loader.modId)).map(Object::toString).collect(Collectors.joining(", ")));
        System.out.println("commands: " + server.m_129892_().m_82094_().getRoot().getChildren().stream()
                .map(node -> node.getName()).collect(Collectors.joining(", ")));
        loader.tabContents.forEach((tab, items) -> {
            if (!items.isEmpty())
                System.out.println("tab " + tab.m_135782_() + ": " + items.stream().map(s -> s.m_41720_().toString()).collect(Collectors.joining(", ")));
        });
        System.out.println("Ready. Type console commands, one a line.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        CommandSourceStack console = server.m_129893_();
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank())
                continue;
            int before = server.consoleOutput.size();
            int result = server.m_129892_().m_230957_(console, line.strip());
            server.consoleOutput.subList(before, server.consoleOutput.size()).forEach(text -> System.out.println("< " + text));
            System.out.println("> " + line.strip() + " -> " + result);
        }
    }
}
