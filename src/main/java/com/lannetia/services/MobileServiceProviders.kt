/*
 * Lists the two mobile service vendors, Google and Huawei.
 */
package com.lannetia.services

enum class MobileServiceProviders {
  GOOGLE, HUAWEI
}
