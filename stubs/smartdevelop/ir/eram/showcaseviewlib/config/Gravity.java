// Stand-in for smartdevelop.ir.eram.showcaseviewlib.config.Gravity of the GuideView library
// (ShowCaseView), which no registry serves: only the values the app uses.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Where the guide's message box goes along the target: auto lines it up with the target's nearer
 * side, center centres it on the target.
 */
public enum Gravity {
    auto,
    center
}
