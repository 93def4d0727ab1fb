/*
 * One opinion type as VoiceAdviceService.getVoiceAdviceType returns it, kept as a ValueMap.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.service.ValueMap;

public class VoiceAdviceType extends ValueMap {
}
