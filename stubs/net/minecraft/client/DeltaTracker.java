package net.minecraft.client;

/** Stand-in for the game's frame timing, which the HUD elements are handed. */
public interface DeltaTracker {
}
