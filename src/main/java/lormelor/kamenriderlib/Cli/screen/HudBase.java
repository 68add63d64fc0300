package lormelor.kamenriderlib.Cli.screen;

/**
 * Declares no members, so extending it adds nothing.
 */
public class HudBase {

}
