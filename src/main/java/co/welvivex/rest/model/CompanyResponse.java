/*
 * Envelope whose "data" field holds a single Company record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.Company;

public class CompanyResponse extends GetDataResponse<Company> {
}
