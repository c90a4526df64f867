// Stand-in for Minecraft's MutableComponent: a text with appended texts and a colour. A translatable
// text is looked up in the assets/*/lang/en_us.json files on the class path and filled in with its
// arguments; a key that no file holds shows as the key.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = loadLanguage();
    private final String text;
    /** The arguments of a translatable text; null for a literal one. */
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style = ChatFormatting.WHITE;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public int getColor() {
        return style.color;
    }

    @Override
    public String getString() {
        // String.format throws on a malformed translation here, while Minecraft shows such a
        // translation unformatted.
        StringBuilder result = new StringBuilder(args == null ? text : String.format(Locale.ROOT,
                LANGUAGE.getOrDefault(text, text),
                Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray()));
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> entries = new HashMap<>();
        try {
            for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets")))
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                .forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
                }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
        return entries;
    }
}
