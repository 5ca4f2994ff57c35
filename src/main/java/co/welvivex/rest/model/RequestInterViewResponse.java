/*
 * Envelope listing interview requests, read from the top-level key "request_interview_list" rather
 * than from "data".
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.RequestInterview;

import com.google.gson.annotations.SerializedName;

public class RequestInterViewResponse extends GetLinksResponse {
    @SerializedName("request_interview_list")
    private ArrayList<RequestInterview> requestInterviewList;

    /**
     * Null when the answer had no request_interview_list key.
     */
    public ArrayList<RequestInterview> getRequestInterviewList() {
        return requestInterviewList;
    }
}
