/*
 * Envelope whose "data" field holds a list of Achievement records.
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Achievement;

public class ProjectResponse extends GetDataResponse<ArrayList<Achievement>> {
}
