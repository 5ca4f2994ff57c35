/*
 * Envelope with a list of Position records under the top-level key "positions", matched by field
 * name.
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Position;

public class PositionsResponse extends GetLinksResponse {
    private ArrayList<Position> positions;

    public ArrayList<Position> getPositions() {
        return positions;
    }
}
