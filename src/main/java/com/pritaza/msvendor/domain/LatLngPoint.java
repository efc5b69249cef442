package com.pritaza.msvendor.domain;

/**
 * A located point (MSCache keeps one; nothing reads it).
 */
public class LatLngPoint {
}
