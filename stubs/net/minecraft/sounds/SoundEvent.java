// Stand-in for Minecraft's SoundEvent; this world plays none.
package net.minecraft.sounds;

public class SoundEvent {
}
