/*
 * Envelope whose "data" field holds a single Education record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.Education;

public class EducationResponse extends GetDataResponse<Education> {
}
