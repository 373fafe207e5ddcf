<!DOCTYPE html>
<html><head><meta charset="UTF-8"><meta name="viewport" content="width=device-width, initial-scale=1"></head>
<body>
<h1>Bói tên thần số Ai Cập</h1>
<form method="get">
<input type="text" name="nameguest" placeholder="Họ và tên">
<button type="submit">Xem kết quả</button>
</form>
</body></html>
