package app.game;

/**
 * Marks the Potpurri word table, whose cells the turbo player highlights while it plays.
 */
public interface GameScreen {
}
