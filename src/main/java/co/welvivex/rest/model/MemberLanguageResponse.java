/*
 * Envelope whose "data" field holds a single MemberLanguage record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.MemberLanguage;

public class MemberLanguageResponse extends GetDataResponse<MemberLanguage> {
}
