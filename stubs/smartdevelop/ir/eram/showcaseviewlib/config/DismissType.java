// Stand-in for smartdevelop.ir.eram.showcaseviewlib.config.DismissType of the GuideView library
// (ShowCaseView), which no registry serves: only the value the app uses.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * What dismisses a guide: anywhere means a touch on any point of the screen.
 */
public enum DismissType {
    anywhere
}
