/*
 * Holds a language code and a boolean flag, which default to "ru" and true when built with no
 * arguments.
 */
package drug.vokrug.app;

public class TestParams {
    public String lang = "ru";
    public boolean material = true;

    public TestParams() {
    }

    public TestParams(String lang, boolean material) {
        this.lang = lang;
        this.material = material;
    }
}
