/*
 * Adds nothing; its implicit constructor uses the no-argument base constructor, so every field
 * starts null.
 */
package com.easefun.polyv.businesssdk.model.log;

public class PolyvStatisticVideoPlay extends PolyvStatisticsBase{
}
