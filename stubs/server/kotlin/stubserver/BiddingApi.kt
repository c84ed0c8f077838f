// Server stand-in (stubs/server): the calls of the app's bidding screens.
package stubserver

class BiddingApi(server: StubServer) {
    init {
    }
}
