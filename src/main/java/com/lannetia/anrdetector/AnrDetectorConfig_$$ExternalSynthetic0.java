package com.lannetia.anrdetector;

/**
 * Empty holder class with no members to use.
 */
public class AnrDetectorConfig_$$ExternalSynthetic0 {
}
