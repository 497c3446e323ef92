/*
 * Turns server messages of type 359 into competition state: each message's first element is cast
 * to an array of longs and parsed into a CompetitionStateData. If the first element is not such an
 * array, the safe cast gives null and the !! throws, which ends the Flowable with an error.
 */
package drug.vokrug.video.data

import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.CompetitionState
import io.reactivex.Flowable

@NetworkScope
class VideoStreamCompetitionServerDataSourceImpl(private val serverDataSource: IServerDataSource) : IVideoStreamCompetitionServerDataSource {

    // 359 is the server message type that carries the competition state
    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> = serverDataSource
        .listen(359)
        .map { rawData -> rawData[0] as? Array<Long> }
        .map { rawData ->
            parseCompetitionStateData(rawData!!)
        }

    /**
     * Reads eight values by position. Positions 0 and 1 stay Long as start and end dates, and
     * positions 2 to 7 are cut to Int. The streamer counter is built from positions 2, 3 and 4,
     * and the user counter from 5, 6 and 7. An array shorter than eight throws
     * ArrayIndexOutOfBoundsException.
     */
    fun parseCompetitionStateData(data: Array<Long>): CompetitionState.CompetitionStateData {
        val startDate = data[0]
        val endDate = data[1]
        val teamFanGoal = data[2].toInt()
        val teamFanProgress = data[3].toInt()
        val teamPrizePriceGoal = data[4].toInt()
        val teamPrizePriceProgress = data[5].toInt()
        val userFansGoal = data[6].toInt()
        val userFansProgress = data[7].toInt()

        val userState = CompetitionProgressCounterState(teamPrizePriceProgress, userFansGoal, userFansProgress)
        val streamerState = CompetitionProgressCounterState(teamFanGoal, teamFanProgress, teamPrizePriceGoal)

        return CompetitionState.CompetitionStateData(userState, streamerState, startDate, endDate)
    }

}
