// Stand-in for Forge's ClientChatReceivedEvent.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.*;
import net.minecraftforge.eventbus.api.*;

public class ClientChatReceivedEvent extends Event {
    private Component message;

    public ClientChatReceivedEvent(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    public static class System extends ClientChatReceivedEvent {
        public System(Component message) { super(message); }
    }
}
