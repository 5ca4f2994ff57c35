// Stand-in for the Facebook SDK's GraphResponse: passed with a Graph API answer; the app reads nothing from it.
package com.facebook;

public class GraphResponse {
}
