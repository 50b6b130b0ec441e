// Stand-in for Minecraft's ChatListener: records the system messages shown.
package net.minecraft.client.multiplayer.chat;

import java.util.*;
import net.minecraft.network.chat.*;

public class ChatListener {
    public final List<Component> messages = new ArrayList<>();
    public void handleSystemMessage(Component message, boolean overlay) { messages.add(message); }
}
