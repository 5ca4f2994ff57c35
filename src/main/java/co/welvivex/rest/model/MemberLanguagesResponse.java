/*
 * Envelope whose "data" field holds a list of MemberLanguage records.
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.MemberLanguage;

public class MemberLanguagesResponse extends GetDataResponse<ArrayList<MemberLanguage>> {
}
