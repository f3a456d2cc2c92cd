/*
 * Marker interface that makes implementing value objects Serializable.
 */
package com.easefun.polyv.businesssdk.model;

import java.io.Serializable;

public interface PolyvBaseVO extends Serializable{
}
