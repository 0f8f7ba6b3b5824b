package app.home

/** The home screen as host of its tab fragments (menu, feeds); they reach HomeActivity through it. */
interface HomeHost
