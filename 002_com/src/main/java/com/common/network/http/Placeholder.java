/*
 * Empty package-private class with no members and nothing to call.
 */
package com.common.network.http;

class Placeholder {

}
