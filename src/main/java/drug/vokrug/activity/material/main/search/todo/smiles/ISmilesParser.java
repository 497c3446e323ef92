/*
 * Contract for turning message text into styled text with smiles.
 */
package drug.vokrug.activity.material.main.search.todo.smiles;

public interface ISmilesParser {
    CharSequence parseSmiles(String text);
}
