/*
 * Envelope whose "data" field holds a list of Industry records.
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Industry;

public class IndustryResponse extends GetDataResponse<ArrayList<Industry>> {
}
