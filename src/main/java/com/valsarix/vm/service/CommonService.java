/*
 * Declares an empty Spring service bean with no fields or methods.
 */
package com.valsarix.vm.service;

import org.springframework.stereotype.Service;

@Service
public class CommonService {
}
