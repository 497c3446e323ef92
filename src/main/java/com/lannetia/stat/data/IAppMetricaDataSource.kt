/*
 * Marks the AppMetrica-backed stat source; it adds no members to IStatDataSource.
 */
package com.lannetia.stat.data

interface IAppMetricaDataSource : IStatDataSource {
}
