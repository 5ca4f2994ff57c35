/*
 * Envelope whose "data" field holds a single Opportunity record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.Opportunity;

public class OpportunityResponse extends GetDataResponse<Opportunity> {
}
