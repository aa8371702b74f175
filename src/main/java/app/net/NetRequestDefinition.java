package app.net;

/**
 * Tags network request settings holders such as GlobalFlags.
 */
public interface NetRequestDefinition {
}
