// Stand-in for the Salesforce Marketing Cloud SDK (not served by Maven Central): log levels, lowest first.
package com.salesforce.marketingcloud.sfmcsdk.components.logging;

public enum LogLevel {
    DEBUG,
    ERROR
}
