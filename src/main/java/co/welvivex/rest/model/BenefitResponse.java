/*
 * Envelope whose "data" field holds a list of Benefit records.
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Benefit;

public class BenefitResponse extends GetDataResponse<ArrayList<Benefit>> {
}
